package nz;

/** A node of a linked state chain. */
public interface Node {
}
