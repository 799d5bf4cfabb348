package app.ads.internal;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import logging.AdLog;

public final class MultiModeHandler implements PositionSeeker, LoadListener {
    public Object buffer;
    public final int mode;
    public Object payload;

    public MultiModeHandler(AdWebController controller, Map map) {
        this.mode = 2;
        this.buffer = controller;
        this.payload = map;
    }

    public MultiModeHandler(TimestampMapper timestampMapper) {
        this.mode = 0;
        this.buffer = timestampMapper;
        this.payload = new ParseBuffer();
    }

    public MultiModeHandler() {
        this.mode = 1;
        this.buffer = new ByteArrayOutputStream(4096);
        this.payload = new Base64OutputStream((ByteArrayOutputStream) this.buffer, 10);
    }

    public final String toString() {
        switch (this.mode) {
            case 1:
                String str = "";
                try {
                    ((Base64OutputStream) this.payload).close();
                } catch (IOException e) {
                    AdLog.logDebug("HashManager: Unable to convert to Base64.", e);
                }
                try {
                    ((ByteArrayOutputStream) this.buffer).close();
                    str = ((ByteArrayOutputStream) this.buffer).toString();
                } catch (IOException e2) {
                    AdLog.logDebug("HashManager: Unable to convert to Base64.", e2);
                } finally {
                    this.buffer = null;
                    this.payload = null;
                }
                return str;
            default:
                return super.toString();
        }
    }

    public final SearchResult searchForTimestamp(MediaInput input, long j) throws IOException {
        long p = input.getPosition();
        int min = (int) Math.min(20000, input.getLength() - p);
        ((ParseBuffer) this.payload).reset(min);
        ((BufferedMediaInput) input).peekFully(((ParseBuffer) this.payload).data, 0, min, false);
        ParseBuffer parseBuffer = (ParseBuffer) this.payload;
        int i = -1;
        long j2 = -9223372036854775807L;
        int i2 = -1;
        while (parseBuffer.bytesLeft() >= 4) {
            long a;
            if (PackReader.peekInt(parseBuffer.data, parseBuffer.position) != 442) {
                parseBuffer.skip(1);
            } else {
                int i3;
                parseBuffer.skip(4);
                a = ScrReader.readScr(parseBuffer);
                if (a != -9223372036854775807L) {
                    a = ((TimestampMapper) this.buffer).adjust(a);
                    if (a > j) {
                        if (j2 == -9223372036854775807L) {
                            return SearchResult.overestimated(a, p);
                        }
                        return SearchResult.targetFound(((long) i2) + p);
                    } else if (100000 + a > j) {
                        return SearchResult.targetFound(((long) parseBuffer.position) + p);
                    } else {
                        i2 = parseBuffer.position;
                        j2 = a;
                    }
                }
                i3 = parseBuffer.limit;
                // Skips the rest of the pack; a truncated pack moves the position to the limit.
                packSkipped: {
                    truncated: {
                        if (parseBuffer.bytesLeft() >= 10) {
                            parseBuffer.skip(9);
                            int i4 = parseBuffer.readUnsignedByte() & 7;
                            if (parseBuffer.bytesLeft() >= i4) {
                                parseBuffer.skip(i4);
                                if (parseBuffer.bytesLeft() >= 4) {
                                    if (PackReader.peekInt(parseBuffer.data, parseBuffer.position) == 443) {
                                        parseBuffer.skip(4);
                                        int u = parseBuffer.readUnsignedShort();
                                        if (parseBuffer.bytesLeft() < u) {
                                            break truncated;
                                        }
                                        parseBuffer.skip(u);
                                    }
                                    while (true) {
                                        if (parseBuffer.bytesLeft() < 4) {
                                            break packSkipped;
                                        }
                                        int code = PackReader.peekInt(parseBuffer.data, parseBuffer.position);
                                        if (code == 442 || code == 441 || code >>> 8 != 1) {
                                            break packSkipped;
                                        }
                                        parseBuffer.skip(4);
                                        if (parseBuffer.bytesLeft() < 2) {
                                            break;
                                        }
                                        int u = parseBuffer.readUnsignedShort();
                                        parseBuffer.setPosition(Math.min(parseBuffer.limit, parseBuffer.position + u));
                                    }
                                }
                            }
                        }
                    }
                    parseBuffer.setPosition(i3);
                }
                i = parseBuffer.position;
            }
        }
        if (j2 != -9223372036854775807L) {
            return SearchResult.underestimated(j2, ((long) i) + p);
        }
        return SearchResult.NO_RESULT;
    }

    public final void onSeekFinished() {
        ParseBuffer parseBuffer = (ParseBuffer) this.payload;
        byte[] bArr = MediaUtil.EMPTY_BYTE_ARRAY;
        int length = bArr.length;
        parseBuffer.data = bArr;
        parseBuffer.limit = 0;
        parseBuffer.position = 0;
    }

    public final void onLoaded(boolean z) {
        AdWebController controller = (AdWebController) this.buffer;
        Map map = (Map) this.payload;
        Objects.requireNonNull(controller);
        Map hashMap = new HashMap();
        hashMap.put("messageType", "htmlLoaded");
        hashMap.put("", (String) map.get(""));
        controller.messenger.dispatch("sendMessageToNativeJs", hashMap);
    }
}
