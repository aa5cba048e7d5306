// Stand-in for the Bukkit API (stubs/).
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	// '&' before a colour or format code becomes '§'
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Unlike Bukkit, the code letter keeps its case: '&A' gives '§A', not '§a'.
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=(?i)[0-9a-fk-or])", "\u00a7");
	}

}
