package nz;

/** A node that carries nothing but its link to the next node (null at the end of the chain). */
public final class EmptyNode implements Node {
    public final Node next;

    public EmptyNode(Node next) {
        this.next = next;
    }
}
