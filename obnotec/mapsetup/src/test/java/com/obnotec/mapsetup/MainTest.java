/*
 * Loads the mapsetup plugin and checks that the registry its onEnable builds is backed by a
 * NullStorage.
 */
package com.obnotec.mapsetup;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

class MainTest {
	@Test
	void enableMakesRegistryBackedByNullStorage() throws Exception {
		Main main = (Main) new StandInServer().load(getClass().getClassLoader());
		assertInstanceOf(NullStorage.class, main.registry.store.storage);
	}
}
