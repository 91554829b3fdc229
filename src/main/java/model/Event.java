package model;

/**
 * An event held in the event store until it is dispatched.
 */
public class Event {
}
