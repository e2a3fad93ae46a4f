package com.eltevio.dgc.main.channel.multitype;

import java.util.ArrayList;

/**
 * The rows of a multi-type list, each an object of a registered type.
 */
public class ItemList extends ArrayList<Object> {
}
