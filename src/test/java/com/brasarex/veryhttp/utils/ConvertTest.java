/*
 * Robolectric tests of Convert's Gson helpers: pretty printing a JSON string or an object,
 * returning input that does not parse unchanged, returning the error text when Gson cannot write
 * an object, and a round trip through toJson and fromJson, including the Reader overload with a
 * generic Type.
 */
package com.brasarex.veryhttp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    /**
     * Package-private fields are enough, since Gson reads fields directly.
     */
    static class Car {
        String name;
        int seats;
    }

    static class Base {
        int id;
    }

    /** Gson cannot serialise it: two fields named id. */
    static class Clash extends Base {
        int id;
    }

    @Test
    public void formatJsonPrettyPrintsTheStringAndKeepsItsContent() {
        // The output keeps "<" unescaped, writes the null field out, and indents by two spaces.
        assertEquals("{\n  \"name\": \"轿车<1>\",\n  \"pic\": null,\n  \"list\": [\n    1\n  ]\n}",
                Convert.formatJson("{\"name\":\"轿车<1>\",\"pic\":null,\"list\":[1]}"));
    }

    @Test
    public void formatJsonReturnsUnparsableTextUnchanged() {
        // A truncated object cannot be parsed, so the same text comes back.
        assertEquals("{\"name\":", Convert.formatJson("{\"name\":"));
    }

    @Test
    public void formatJsonOfAnObjectPrintsItsFields() {
        Car car = new Car();
        car.name = "A";
        car.seats = 5;
        assertEquals("{\n  \"name\": \"A\",\n  \"seats\": 5\n}", Convert.formatJson((Object) car));
    }

    @Test
    public void formatJsonOfAnObjectGsonCannotWriteGivesTheErrorMessage() {
        // The Gson error is returned as text instead of thrown.
        assertTrue(Convert.formatJson((Object) new Clash()).contains("multiple JSON fields named id"));
    }

    @Test
    public void toJsonAndFromJsonRoundTrip() {
        Car car = new Car();
        car.name = "B";
        car.seats = 7;
        Car back = Convert.fromJson(Convert.toJson(car), Car.class);
        assertEquals("B", back.name);
        assertEquals(7, back.seats);
        // Reader input with a TypeToken type gives Integer values, not the Double that an untyped
        // map would hold.
        List<Map<String, Integer>> list = Convert.fromJson(new StringReader("[{\"a\":1}]"),
                new TypeToken<List<Map<String, Integer>>>() { }.getType());
        assertEquals(Integer.valueOf(1), list.get(0).get("a"));
    }
}
