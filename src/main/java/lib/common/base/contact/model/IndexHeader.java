package lib.common.base.contact.model;

/**
 * Letter header row of the indexed contact list.
 */
public class IndexHeader implements ContactListItem {
    public String letter;

    @Override
    public int getType() {
        return 1;
    }
}
