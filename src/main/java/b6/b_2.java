package b6;

/** An image load request, as a load target (c6.i_2) holds it. */
public interface b_2 {
}
