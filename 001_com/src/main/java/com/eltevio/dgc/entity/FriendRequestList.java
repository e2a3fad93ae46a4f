package com.eltevio.dgc.entity;

/**
 * Answer of an ApiService call. No in-build code reads its members, so it declares none.
 */
public class FriendRequestList {
}
