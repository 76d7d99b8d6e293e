/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.Renletro.Quake.Commands.subcommands.configurate.entity;

public class EntityDropCommand {

	public EntityDropCommand() {
	}

}
