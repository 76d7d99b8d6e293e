package com.Renletro.Quake.Utils;

/**
 * Arena lifecycle states, each with a lookup name and a numeric ID.
 */
public enum ArenaStatus
{
    /**
     * IDs do not follow declaration order; getByID returns the first match, so IDs must stay
     * unique.
     */
    WAIT("waiting", 40),
    STARTING("starting", 30),
    INGAME("ingame", 50);

    private final String _name;
    private final int _id;

    /**
     * Constructor for Arena status
     * @param name Name of the status
     * @param id ID of the status
     */
    private ArenaStatus(String name, int id)
    {
        this._name = name;
        this._id = id;
    }

    /**
     * Get the name of the status
     * @return The name of the status
     */
    public String getStatusName()
    {
    	return _name;
    }

    /**
     * Get The ID of the status
     * @return The ID of the status
     */
    public int getStatusID()
    {
        return this._id;
    }

    /**
     * Get an arena status by name
     * @param str The name of the status to get
     * @return The arena status by name, null if not found
     */
    public static ArenaStatus getByName(String str)
    {
        for (ArenaStatus st : values()) {
            // Name match ignores case, so "INGAME" finds INGAME; a null name finds nothing.
            if (st.getStatusName().equalsIgnoreCase(str)) {
                return st;
            }
        }
        return null;
    }

    /**
     * Get an arena status by ID
     * @param id The id of the status to get
     * @return The arena status by ID, null if not found
     */
    public static ArenaStatus getByID(int id)
    {
        for (ArenaStatus st : values()) {
            if (st.getStatusID() == id) {
                return st;
            }
        }
        return null;
    }
}
