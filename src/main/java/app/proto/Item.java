package app.proto;

/**
 * An element of Category's repeated field 2. It declares no fields, so it encodes as an empty
 * message.
 */
public final class Item
{
}
