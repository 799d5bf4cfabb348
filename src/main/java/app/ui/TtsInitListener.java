package app.ui;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final HomeFragment owner;

    @Override
    public final void onInit(int status) {
        HomeFragment fragment = this.owner;
        Locale locale;
        // -1 is TextToSpeech.ERROR. Any other status sets the language to UK English.
        if(status != -1) {
            locale =  Locale.UK;
            fragment.textToSpeech.setLanguage(locale);
        }

    }

    public TtsInitListener(HomeFragment owner) {
        this.owner = owner;
    }
}
