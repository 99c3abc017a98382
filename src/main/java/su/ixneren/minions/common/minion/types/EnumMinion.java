/*
 * Lists the minion kinds, each carrying a tint colour parsed once when the enum loads, and maps
 * each kind to and from a lowercase text id. For any constant, getById(getId()) returns that same
 * constant, and an id that matches no constant falls back to COAL.
 */
package su.ixneren.minions.common.minion.types;

import java.awt.Color;
import java.util.Arrays;
import java.util.Optional;

public enum EnumMinion {

	/**
	 * Color.decode reads both the # and 0x prefixes as hex, so the mixed forms below parse the
	 * same way.
	 */
	AMBER(Color.decode("#EA8627")),
	ARDITE(Color.decode("#C9A537")),
	CERTUS_QUARTZ(Color.decode("0xB6D9F8")),
	COAL(Color.decode("0x2B2A2B")),
	COBALT(Color.decode("0x03358E")),
	COPPER(Color.decode("0xC85339")),
	CRYSTAL_EARTH(Color.decode("0x58A823")),
	CRYSTAL_ENTROPIC(Color.decode("0x4F4776")),
	CRYSTAL_FIRE(Color.decode("0xD10E0E")),
	CRYSTAL_ICE(Color.decode("0x3BB5E2")),
	CRYSTAL_ORDER(Color.decode("0xCCCEE9")),
	CRYSTAL_THUNDER(Color.decode("0xF6D92A")),
	DIAMOND(Color.decode("0x49F8FF")),
	DRACONIC(Color.decode("0x512E9A")),
	EMERALD(Color.decode("0xF2E6C7")),
	GLOWSTONE(Color.decode("0xEDE3CA")),
	GOLD(Color.decode("0xF2E6C7")),
	IRON(Color.decode("0xF2E6C7")),
	LAPIS(Color.decode("0xEEE4CA")),
	LEAD(Color.decode("0xF2E6C7")),
	MERCURY(Color.decode("0xF2E6C7")),
	NETHER_QUARTZ(Color.decode("0xF2E6C7")),
	NICKEL(Color.decode("0xF2E6C7")),
	OBSIDIAN(Color.decode("0xEBE1CB")),
	PLATINUM(Color.decode("0xEAE1CC")),
	REDSTONE(Color.decode("0xF2E6C7")),
	SILVER(Color.decode("0xF2E6C7")),
	TIN(Color.decode("0xF2E6C7")),
	URANIUM(Color.decode("#7FDA00"));

	private final Color color;

	EnumMinion(Color color){
		this.color = color;
	}

	public Color getColor(){
		return color;
	}

	public static EnumMinion getById(String id){
		// This scans every constant and ignores case, so "Coal" and "COAL" both resolve. A null id
		// matches nothing because equalsIgnoreCase returns false for null, so it also gives COAL.
		Optional<EnumMinion> optional = Arrays.stream(values()).filter(e -> e.getId().equalsIgnoreCase(id)).findFirst();
		if (optional.isPresent()) return optional.get();
		return COAL;
	}

	public String getId(){
		// This lowercases the constant name, so CERTUS_QUARTZ gives certus_quartz.
		return this.toString().toLowerCase();
	}
}
