/*
 * A final, empty subclass of HolderBase that adds no members.
 */
package app.model;

import holders.HolderBase;

public final class CoreHolder extends HolderBase {}
