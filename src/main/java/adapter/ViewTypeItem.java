package adapter;

/** A row of a coin record list: the texts its layout shows. */
public interface ViewTypeItem {
    String dateText();

    String description();

    String amountText();

    String afterCoinText();
}
