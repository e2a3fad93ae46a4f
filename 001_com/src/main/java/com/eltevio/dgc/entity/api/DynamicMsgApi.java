package com.eltevio.dgc.entity.api;

/**
 * Answer of an ApiService call. No in-build code reads its members, so it declares none.
 */
public class DynamicMsgApi {
}
