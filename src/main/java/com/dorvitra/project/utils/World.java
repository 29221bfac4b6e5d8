package com.dorvitra.project.utils;

/**
 * The current sound readings in dB, shared by the listener thread (writer) and Home (reader).
 */
public class World {
    public static volatile float dbCount = 0f;
    public static volatile float lastDbCount = 0f;
    public static volatile float minDB = 100f;
    public static volatile float maxDB = 0f;

    /**
     * Records a new reading and widens minDB / maxDB to take it in. Right after a refresh (minDB
     * above maxDB, nothing measured yet) the first reading becomes both.
     */
    public static synchronized void setDbCount(float value) {
        lastDbCount = dbCount;
        dbCount = value;
        if (minDB > maxDB) {
            minDB = value;
            maxDB = value;
            return;
        }
        if (value < minDB) {
            minDB = value;
        }
        if (value > maxDB) {
            maxDB = value;
        }
    }
}
