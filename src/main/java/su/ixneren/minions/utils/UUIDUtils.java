package su.ixneren.minions.utils;

import java.math.BigInteger;
import java.util.UUID;

public class UUIDUtils
{

	public static BigInteger UUIDToInt(UUID uuid) {
		// The text form is hex in groups joined by hyphens, which the hex parse does not take.
		return new BigInteger(String.valueOf(uuid).replace("-", ""), 16);
	}
}
