/** Stand-in for a renamed Retrofit converter factory: hands on to converter-gson. */
package converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverterFactory {
    private JsonConverterFactory() {
    }

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
