package tasks;

import com.cm.beauty.processor.FrameProcessor;

/**
 * Loads a face processor's models off the render thread. Type 1 loads the face-alignment and
 * face-detect pair; when loading succeeds the processor is marked changed, and running is cleared
 * either way.
 */
public class ModelLoadTask implements Runnable {
    private final FrameProcessor processor;
    private final int type;

    public ModelLoadTask(FrameProcessor processor, int type) {
        this.processor = processor;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            if (type == 1) {
                String input = processor.getInputPath();
                String output = processor.getOutputPath();
                processor.setChanged(processor.getMVideoProcessor().LoadModel(input, output));
            }
        } finally {
            processor.setRunning(false);
        }
    }
}
