package shell;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

/**
 * Runs shell commands through a single sh process per call; Holder keeps one shared instance.
 */
public final class ShellRunner {
    /**
     * 读取指定 stream
     */
    public static String readStream(BufferedInputStream stream) {
        byte[] b = new byte[512];
        StringBuilder builder = new StringBuilder();
        try {
            int len = -1;
            // Reads 512-byte chunks decoded with the platform charset until the stream ends. On an
            // exception, whatever was gathered so far is returned.
            while ((len = stream.read(b)) > 0) {
                builder.append(new String(b, 0, len));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public final String execShell(String cmd) {
        BufferedOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        Process process = null;
        try {
            // The command goes to sh on standard input. Closing that stream ends sh's input so it
            // can exit; its output is read before waitFor, so a full pipe cannot block it. Returns
            // null if any step throws.
            process = Runtime.getRuntime().exec("sh");
            outputStream = new BufferedOutputStream(process.getOutputStream());
            inputStream = new BufferedInputStream(process.getInputStream());
            outputStream.write(cmd.getBytes());
            outputStream.write('\n');
            outputStream.flush();
            outputStream.close();
            String output = readStream(inputStream);
            process.waitFor();
            return output;
        } catch (Exception e) {
        } finally {
            // 确保关闭流
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }


        return null;
    }

    public static final class Holder {
        public static final ShellRunner instance = new ShellRunner();
    }
}
