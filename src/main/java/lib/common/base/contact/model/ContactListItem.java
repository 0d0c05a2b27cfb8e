package lib.common.base.contact.model;

/**
 * A row of the indexed contact list: a letter header (type 1) or a contact (type 2).
 */
public interface ContactListItem {
    int getType();
}
