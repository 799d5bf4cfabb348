package app.ads.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HexRangeParser {

    public static final Pattern pattern = Pattern.compile("");
    public int start = -1;
    public int end = -1;

    public final boolean parseRange(String str) {
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            try {
                String first = matcher.group(1);
                int sdkInt = MediaUtil.SDK_INT;
                int start = Integer.parseInt(first, 16);
                int end = Integer.parseInt(matcher.group(2), 16);
                if (start > 0 || end > 0) {
                    this.start = start;
                    this.end = end;
                    return true;
                }
            } catch (NumberFormatException e) {
                // Not a valid hex pair; treated as no match.
            }
        }
        return false;
    }

    public final boolean containsMatch(MetadataList metadata) {
        for (int i = 0; i < metadata.entries.length; i++) {
            MetadataEntry entry = metadata.entries[i];
            if (entry instanceof CommentTag) {
                CommentTag commentTag = (CommentTag) entry;
                if ("".equals(commentTag.description) && parseRange(commentTag.text)) {
                    return true;
                }
            } else if (entry instanceof InternalTag) {
                InternalTag internalTag = (InternalTag) entry;
                if ("".equals(internalTag.domain) && "".equals(internalTag.description) && parseRange(internalTag.text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
