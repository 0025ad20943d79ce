package m.h.clans.shield;

public class Activate {

	/**
	 * True while clans are shielded from raids, from config Raids.Shield.
	 */
	public static boolean raidShield;
}
