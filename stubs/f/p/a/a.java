package f.p.a;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the shrunk name of Retrofit's Gson converter factory: hands on to the real one.
 */
public class a {

    public static GsonConverterFactory d() {
        return GsonConverterFactory.create();
    }
}
