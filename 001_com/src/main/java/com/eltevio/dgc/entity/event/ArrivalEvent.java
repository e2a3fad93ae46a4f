package com.eltevio.dgc.entity.event;

/**
 * Something new has arrived for the user; open screens reload.
 */
public class ArrivalEvent {
}
