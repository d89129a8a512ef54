package utils.mahmoudmabrok.thanawya3ama.model;

/**
 * name is package-visible. The other fields are private and have no accessors.
 */
public class CustomRecord {
    String name;
    private double score;
    private String grade;
    private String set;
    private String year;
}
