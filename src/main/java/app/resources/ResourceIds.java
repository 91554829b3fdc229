/*
 * Holds a single integer constant, RESOURCE_ID, and no other members.
 */
package app.resources;

public final class ResourceIds {

	public static final int RESOURCE_ID = 2131231031;
}
