// Stand-in for the Bukkit server API: the one world, with its spawn point.
package org.bukkit;

public class World {
	private int spawnX = 0, spawnY = 64, spawnZ = 0;

	public String getName() {
		return "world";
	}

	public Location getSpawnLocation() {
		return new Location(this, spawnX, spawnY, spawnZ);
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
		return true;
	}
}
