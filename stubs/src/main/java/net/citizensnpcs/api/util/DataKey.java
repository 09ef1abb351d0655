// Stands in for Citizens' DataKey: a key into NPC data.
package net.citizensnpcs.api.util;

public abstract class DataKey {
}
