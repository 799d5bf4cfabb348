package app.messages;

import java.util.Locale;

public final class MessageErrorException extends Exception {
    public MessageErrorException(String error) {
        super(error);
        // A null error skips matching, and the message stays null.
        if (error != null) {
            // Lowercasing with Locale.US keeps locale casing rules from changing the keys.
            String lowered = error.toLowerCase(Locale.US);
            byte errorIndex = -1;
            // Matching uses hashCode then equals, so a colliding string that isn't equal still
            // leaves errorIndex at -1.
            switch(lowered.hashCode()) {
                case -1743242157:
                    if (lowered.equals("service_not_available")) {
                        errorIndex = 4;
                    }
                    break;
                case -1290953729:
                    if (lowered.equals("toomanymessages")) {
                        errorIndex = 2;
                    }
                    break;
                case -920906446:
                    if (lowered.equals("invalid_parameters")) {
                        errorIndex = 1;
                    }
                    break;
                case -617027085:
                    if (lowered.equals("messagetoobig")) {
                        errorIndex = 3;
                    }
                    break;
                case -95047692:
                    if (lowered.equals("missing_to")) {
                        errorIndex = 0;
                    }
            }
            switch(errorIndex) {
                case 0:
                case 1:
                    return;
                case 2:
                    return;
                case 3:
                    return;
                case 4:
                    return;
            }
        }
    }
}
