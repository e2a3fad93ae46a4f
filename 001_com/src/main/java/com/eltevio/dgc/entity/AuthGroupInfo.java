package com.eltevio.dgc.entity;

/**
 * One authentication group of a user, shown as a flag on the profile.
 */
public class AuthGroupInfo {
}
