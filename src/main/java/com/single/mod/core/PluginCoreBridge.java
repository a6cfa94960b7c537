package com.single.mod.core;

/**
 * What the loader knows of the game it is built for. MainActivity hands over the game id from the
 * app's game_id setting when it starts.
 */
public final class PluginCoreBridge {
	private static String gameId;

	public static void setGameId(String id) {
		gameId = id;
	}

	public static String getGameId() {
		return gameId;
	}
}
