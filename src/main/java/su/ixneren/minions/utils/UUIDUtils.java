package su.ixneren.minions.utils;

import java.math.BigInteger;
import java.util.UUID;

public class UUIDUtils
{

	public static void UUIDToInt(UUID uuid) {
		BigInteger integer = new BigInteger(String.valueOf(uuid), 16);
	}
}
