// Stand-in written for this project for the app's API server, which can't be had.
package com.eltevio.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Loads an area's seed data, the classpath resource {@code seed/<area>.json}, as a JSON object.
 * Every server start loads it afresh, so a new server starts from the seed.
 */
public final class Seed {

    private Seed() {
    }

    public static JsonObject load(String area) {
        String name = "seed/" + area + ".json";
        InputStream in = Seed.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("seed not on the classpath: " + name);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }
}
