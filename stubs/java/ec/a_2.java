/** Stand-in for a shortened Retrofit converter factory: hands on to converter-gson. */
package ec;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 {
    private a_2() {
    }

    public static Converter.Factory a() {
        return GsonConverterFactory.create();
    }
}
