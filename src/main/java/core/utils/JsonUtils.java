/*
 * Wraps one shared Gson that writes null fields as explicit nulls and parses leniently. The Type
 * overload of fromJson serves generic targets such as lists.
 */
package core.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {

	private static final Gson gson = new GsonBuilder()
		.serializeNulls()
		.setLenient().create();

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	public static <T> T fromJson(String json, Class<T> clazz) throws JsonSyntaxException {
		return gson.fromJson(json, clazz);
	}

	public static Gson getGson() {
		return gson;
	}

	public static <T> T fromJson(String json, Type type) throws JsonSyntaxException {
		return gson.fromJson(json, type);
	}

}
