/*
 * Identifies encoded image formats by their leading signature bytes; the constants are shared
 * instances, and since equals is not overridden a new FormatType with the same name never equals
 * them.
 */
package formats;

/**
 * An encoded image format: its name and usual file extension. Compared by identity.
 */
public final class FormatType {
    public static final FormatType JPEG = new FormatType("JPEG", "jpeg");
    public static final FormatType PNG = new FormatType("PNG", "png");
    public static final FormatType GIF = new FormatType("GIF", "gif");
    public static final FormatType WEBP = new FormatType("WEBP", "webp");
    public static final FormatType BMP = new FormatType("BMP", "bmp");
    public static final FormatType HEIF = new FormatType("HEIF", "heif");
    public static final FormatType UNKNOWN = new FormatType("UNKNOWN", null);

    public final String name;
    public final String fileExtension;

    public FormatType(String name, String fileExtension) {
        this.name = name;
        this.fileExtension = fileExtension;
    }

    /**
     * The format named by the header of encoded image bytes (the first 12 bytes are enough);
     * UNKNOWN when none matches.
     */
    public static FormatType fromHeader(byte[] header, int length) {
        if (header == null) {
            return UNKNOWN;
        }
        // n caps reads at both length and the array size; each test needs its own minimum n, e.g.
        // length 4 over 0x89 'P' 'N' 'G' fails the PNG test (n < 8) and falls through to UNKNOWN.
        int n = Math.min(length, header.length);
        // Bytes are signed in Java, so & 0xFF compares them as 0-255 values.
        if (n >= 3 && (header[0] & 0xFF) == 0xFF && (header[1] & 0xFF) == 0xD8 && (header[2] & 0xFF) == 0xFF) {
            return JPEG;
        }
        if (n >= 8 && (header[0] & 0xFF) == 0x89 && header[1] == 'P' && header[2] == 'N' && header[3] == 'G') {
            return PNG;
        }
        if (n >= 6 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8') {
            return GIF;
        }
        if (n >= 12 && header[0] == 'R' && header[1] == 'I' && header[2] == 'F' && header[3] == 'F'
                && header[8] == 'W' && header[9] == 'E' && header[10] == 'B' && header[11] == 'P') {
            return WEBP;
        }
        // Only two bytes are tested, so any data starting with "BM" matches.
        if (n >= 2 && header[0] == 'B' && header[1] == 'M') {
            return BMP;
        }
        // Matches the "ftyp" box with a brand starting "hei" at offset 8.
        if (n >= 12 && header[4] == 'f' && header[5] == 't' && header[6] == 'y' && header[7] == 'p'
                && header[8] == 'h' && header[9] == 'e' && header[10] == 'i') {
            return HEIF;
        }
        return UNKNOWN;
    }

    @Override
    public String toString() {
        return name;
    }
}
