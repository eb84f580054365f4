/*
 * Declares an empty class in the commands package with no members.
 */
package de.elrivia.retials.commands;

public class Online_CMD {
}
