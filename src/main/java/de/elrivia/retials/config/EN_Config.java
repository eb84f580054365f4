/*
 * Supplies the English chat messages in the same way as DE_Config. create() fills a FileBuilder
 * for en_config under plugins//Retials with each key and its English default text, then saves it.
 * getString returns a stored value with & colour codes turned into §. fb is only assigned in
 * create(), so create() must run before any lookup. Language_Manager calls this class when the
 * Language setting is en.
 */
package de.elrivia.retials.config;

import de.elrivia.retials.utils.FileBuilder;

public class EN_Config
{
	/**
	 * This static handle is shared by create() and getString, and it stays null until create()
	 * runs.
	 */
	private static FileBuilder fb;

	public static void create()
	{
		// The folder is the same as DE_Config's but the file name differs, so both language files
		// sit side by side.
		fb = new FileBuilder("plugins//Retials", "en_config");

		// The mode digits in the keys follow GamemodeHelp; for example, Gamemode0 holds the
		// survival text.
		fb.setValue("Gamemode1", "&7You are now in &ccreativmode&7!");
		fb.setValue("Gamemode0", "&7You are now in &csurvivalmode&7!");
		fb.setValue("Gamemode2", "&7You are now in &cadventuremode&7!");
		fb.setValue("Gamemode3", "&7You are now in &cspectatormode&7!");
		fb.setValue("GamemodeHelp", "&7Use: /&cgm &8(&c0&7, &c1&7, &c2&7, &c3&8) (&cPlayer&8)");

		fb.setValue("Gamemode1Other", "&c%player% &7is now in &ccreativemode&7!");
		fb.setValue("Gamemode0Other", "&c%player% &7is now in &csurvivalmode&7!");
		fb.setValue("Gamemode2Other", "&c%player% &7is now in &cadventuremode&7!");
		fb.setValue("Gamemode3Other", "&c%player% &7is now in &cspectatormode&7!");

		fb.setValue("FlyEnable", "&7You are now in &cflightmode&7!");
		fb.setValue("FlyDisable", "&7You are no longer in &cflightmode&7!");
		fb.setValue("FlyOtherEnable", "&c%player% &7is now in &cflightmode&7!");
		fb.setValue("FlyOtherDisable", "&c%player% &7is no longer in &cflightmode&7!");
		fb.setValue("FlyHelp", "&7Use: /&cfly &8(&cPlayer&8)");

		fb.setValue("Heal", "&7You were &chealed&7!");
		fb.setValue("HealOther", "&c%player% &7were &chealed&7!");
		fb.setValue("HealHelp", "&7Use: /&cheal &8(&cPlayer&8)");

		fb.setValue("TeleportTo", "&7You were teleported to &c%player%&7!");
		fb.setValue("TeleportToHelp", "&7Use: /&ctp &8(&cPlayer&8) &8(&cLocation &7(Player)&8)");
		fb.setValue("TeleportHere", "&7You teleported &c%player% &7to you!");
		fb.setValue("TeleportHereHelp", "&7Use: /&ctphere &8(&cPlayer&8)");
		fb.setValue("TeleportAll", "&7You teleported &call &7players to you!");
		fb.setValue("TeleportAllHelp", "&7Use: /&ctpall");

		// MSGSender and MSGReceiver carry %receiver%, %sender% and %msg%, which callers replace
		// themselves.
		fb.setValue("MSGSender", "&7Me &8» &c%receiver%&7: %msg%");
		fb.setValue("MSGReceiver", "&c%sender% &8» &7me&7: %msg%");
		fb.setValue("MSGHelp", "&7Use: /&cmsg &8(&cPlayer&8) &8(&cMessage&8)");

		fb.setValue("ReplyNotFound", "&7The &cplayer &7is no longer online!");
		fb.setValue("ReplyHelp", "&7Use: /&cr &8(&cMessage&8)");

		fb.setValue("VanishEnable", "&7You are now &cinvisible&7!");
		fb.setValue("VanishDisable", "&7You are no longer &cinvisible&7!");
		fb.setValue("VanishOtherEnable", "&c%player% &7is now &cinvisible&7!");
		fb.setValue("VanishOtherDisable", "&c%player% &7is no longer &cinvisible&7!");
		fb.setValue("VanishHelp", "&7Use: /&cvanish &8(&cPlayer&8)");

		// The 35 in this text is wording only, and this class enforces no length.
		fb.setValue("RenameTooManyCharacters", "&7The &citem &7must contain max &c35 &7letters!");
		fb.setValue("RenamedItem", "&7You have named the &citem &7to %newDisplayname%&7!");
		fb.setValue("RenameReset", "&7You have reset the name of the &citem&7!");
		fb.setValue("RenameItemNull", "&7You have no &citem &7in your hand!");
		
		fb.setValue("SignedNoItem", "&7You  have no &citem &7in your hand!");
		fb.setValue("SignedBy", "&aSigned &7by &c%player% &7at &e%date%");
		fb.setValue("Signed", "&7You have &csigned &7an item!");
		fb.setValue("SignedHelp", "&7Use: /&csign");

		// The newline escape splits the message into two chat lines. The 20-second expiry is only
		// stated here, not enforced.
		fb.setValue("TpaSended", "&7You have successfully sent &c%receiver% a &cTPA-Request&7! \n&7This request will expire in &c20 &7seconds!");
		fb.setValue("TpaRecieved", "&c%requester% &7asks if he can teleport to you. \n&7Take it within the next &c20 seconds &7with /&atpaccept %requester%!");
		fb.setValue("TpaHelp", "&7Use: /&ctpa &8(&cPlayer&8)");
		// Tpaccept_CMD sends TpaAcceptSender to the accepting player and TpaAcceptReceiver to the
		// requester, each with the other player's name as %player%.
		fb.setValue("TpaAcceptSender", "&7You have accepted &c&c%player%'s &7TPA-Request&7!");
		fb.setValue("TpaAcceptReceiver", "&c%player% &7has accepted your &cTPA-Request&7!");
		fb.setValue("TpaAcceptTimeoutTo", "&7The &cTPA-Request &7to &c%player% &7has &cexpired!");
		fb.setValue("TpaAcceptTimeoutFrom", "&7The &cTPA-Request &7from &c%player% &7has &cexpired!");

		fb.setValue("TpaHereSended", "&7You have successfully sent &c%receiver% a &cTPAHere-Request&7! \n&7This request will expire in &c20 &7seconds!");
		fb.setValue("TpaHereRecieved", "&c%requester% &7asks if you want to teleport to him. \n&7Take it within the next &c20 seconds &7with /&atpaccept %requester%!");
		fb.setValue("TpaHereHelp", "&7Use: /&ctpahere &8(&cPlayer&8)");
		fb.setValue("TpaHereAcceptSender", "&7You have accepted &c%player%'s &7TPAHere-Request&7!");
		fb.setValue("TpaHereAcceptReceiver", "&c%player% &7has accepted your &cTPAHere-Request&7!");
		fb.setValue("TpaHereAcceptTimeoutTo", "&7The &cTPAHere-Request &7to &c%player% &7has &cexpired!");
		fb.setValue("TpaHereAcceptTimeoutFrom", "&7The &cTPAHere-Request &7from &c%player% &7has &cexpired!");

		// TpacceptNoRequest takes no placeholder, while the FromPlayer variant names the player
		// typed after /tpaccept.
		fb.setValue("TpacceptNoRequestFromPlayer", "&7You don't have an &crequest &7from &c%player%!");
		fb.setValue("TpacceptNoRequest", "&7You have no &crequest &7recieved!");
		fb.setValue("TpacceptHelp", "&7Use: /&ctpaccept &8(&cPlayer&8)");
		fb.setValue("TpaAlreadySent", "&7You have already sent a request to &c%player%&7!");

		fb.setValue("LightningSendOther", "&7You let a lightning strike on&c%player%!");
		fb.setValue("LightningSend", "&7You let a &clightning &7strike!");
		fb.setValue("LightningHelp", "&7Use: /&clightning &8(&cPlayer&8)");
		
		fb.setValue("Feed", "&7You became &csaturated&7!");
		fb.setValue("FeedOther", "&7You saturated &c%player%&7!");
		fb.setValue("FeedHelp", "&7Use: /&cfeed &8(&cPlayer&8)");

		fb.setValue("EnderchestHelp", "&7Use: /&cenderchest &8(&cPlayer&8)");
		
		// Tpaccept_CMD sends NoPermission without the prefix, but sends OfflinePlayer with the
		// prefix and filled with the typed name.
		fb.setValue("NoPermission", "&cYou dont have enough permssions for that!");
		fb.setValue("OfflinePlayer", "&7The player &c%player% &7is offline!");

		fb.save();
	}

	public static String getString(String ValuePath)
	{
		// Each & becomes §, so &7Use: /&cfly turns into §7Use: /§cfly. The regex & matches only
		// itself, and § has no special meaning in the replacement.
		return fb.getString(ValuePath).replaceAll("&", "§");
	}
}
