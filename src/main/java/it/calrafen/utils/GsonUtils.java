/*
 * Wraps one Gson instance that has a custom Date reader, and offers serialize/deserialize helpers
 * that print any exception and return null (or "" for serialize) instead of throwing. The no-arg
 * constructor reads dates as "dd/MM/yyyy HH:mm" strings through Utils.parseDate. The boolean
 * constructor reads them as epoch-millisecond numbers. Both fall back to the current time when a
 * date can't be read, and both write dates with the same pattern. getInstance lazily builds one
 * shared instance with the string-date variant.
 */
package it.calrafen.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import it.mxm345.utils.Utils;

import java.io.Reader;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONObject;

public class GsonUtils {

    /**
     * Stays null until the first getInstance call creates it.
     */
    private static GsonUtils ourInstance = null;

    public Gson gson;

    public static GsonUtils getInstance() {
        if(ourInstance == null){
            ourInstance = new GsonUtils();
        }
        return ourInstance;
    }

    public GsonUtils() {

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                try {
                    // The value must be a JSON primitive whose text matches the pattern; a parse
                    // failure is handled below, while a non-primitive makes getAsJsonPrimitive
                    // throw, which the deserialize helpers turn into null.
                    return Utils.parseDate(json.getAsJsonPrimitive().getAsString(), "dd/MM/yyyy HH:mm");
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A bad date does not fail the whole object: the field just gets the current
                    // time.
                    return new Date();
                }
            }
        });
        // Only affects how Date is written; reading always goes through the adapter registered
        // above.
        builder.setDateFormat("dd/MM/yyyy HH:mm");

        this.gson = builder.create();

    }


    // dates are read as millisecond timestamps
    public GsonUtils(boolean timestamps) {

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                try {

                    // getAsLong expects epoch milliseconds, e.g. 1000 gives one second after the
                    // epoch; a non-numeric value lands in the catch and yields the current time.
                    Timestamp stamp = new Timestamp(json.getAsJsonPrimitive().getAsLong());

                    return new Date(stamp.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    return new Date();
                }
            }
        });
        builder.setDateFormat("dd/MM/yyyy HH:mm");

        this.gson = builder.create();
    }



    /**
     * Any error, such as malformed JSON or a type mismatch, is printed and becomes null, so
     * callers cannot tell a failure from a JSON null input.
     */
    public <E>E deserialize(Class<E> tClass, String jsonString){

        try {

            return gson.fromJson(jsonString, tClass);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return null;

    }

    /**
     * Type lets callers target generic types such as a TypeToken's type; the reader is left open.
     */
    public <E>E deserialize(Type tClass, Reader jsonString){

        try {

            return gson.fromJson(jsonString, tClass);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return null;

    }

    public <E>E deserialize(Type tClass, String jsonString){

        try {

            return gson.fromJson(jsonString, tClass);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return null;
    }

    /**
     * Returns "" instead of throwing; StorageUtilsApp would store that empty string, which its
     * getters treat as absent.
     */
    public <E>String serialize(Class<E> tClass, E tObject){

        try {

            return gson.toJson(tObject, tClass);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return "";

    }

    /**
     * Goes through a string to get an org.json JSONObject; if the object serializes to anything
     * other than a JSON object, such as an array, the constructor throws and null is returned.
     */
    public <E> JSONObject serializeInJson(Class<E> tClass, E tObject){

        try {

            String returnString = gson.toJson(tObject, tClass);

            return new JSONObject(returnString);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return null;


    }



}
