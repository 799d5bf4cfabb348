package app.ui;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final HomeFragment owner;

    @Override
    public final void onInit(int status) {
        Locale locale;
        // Any status other than ERROR sets the language to UK English.
        if(status != TextToSpeech.ERROR) {
            locale =  Locale.UK;
            owner.textToSpeech.setLanguage(locale);
        }

    }

    public TtsInitListener(HomeFragment owner) {
        this.owner = owner;
    }
}
