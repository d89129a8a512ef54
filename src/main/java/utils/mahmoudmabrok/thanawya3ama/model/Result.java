package utils.mahmoudmabrok.thanawya3ama.model;

import java.util.List;

/**
 * The records of one raw file.
 */
public class Result {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }
}
