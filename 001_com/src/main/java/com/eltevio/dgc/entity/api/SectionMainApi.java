package com.eltevio.dgc.entity.api;

/**
 * Answer of an ApiService call. The app reads none of its members, so it declares none.
 */
public class SectionMainApi {
}
