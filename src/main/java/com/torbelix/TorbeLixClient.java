/*
 * Client entry point for the mod: when the loader runs client initialization, it only logs one
 * startup message through the shared logger.
 */
package com.torbelix;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TorbeLixClient implements ClientModInitializer {
	public static final String MOD_ID = "torbelix";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		LOGGER.info("TorbeLix initialized.");
	}
}
