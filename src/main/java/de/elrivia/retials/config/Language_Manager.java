/*
 * Returns the message for a key from DE_Config or EN_Config, chosen by comparing the plugin's
 * Language setting with de or en, ignoring case.
 */
package de.elrivia.retials.config;

import de.elrivia.retials.Retials;

public class Language_Manager
{
	public static String getString(String ValuePath)
	{
		String value = null;

		try
		{
			// Any other language leaves value null. A missing setting throws and returns the
			// fallback text, whose & code is not converted.
			if(Retials.getInstance().getConfig().getString("Language").equalsIgnoreCase("de"))
			{
				value = DE_Config.getString(ValuePath);
			}
			else if(Retials.getInstance().getConfig().getString("Language").equalsIgnoreCase("en"))
			{
				value = EN_Config.getString(ValuePath);
			}
		}
		catch (Exception ex)
		{
			value = "&cEs ist ein Fehler aufgetreten. Bitte Kontaktiere den Entwickler von Retials!";

			ex.printStackTrace();
		}

		return value;
	}
}
