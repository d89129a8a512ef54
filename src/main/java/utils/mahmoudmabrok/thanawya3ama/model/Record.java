package utils.mahmoudmabrok.thanawya3ama.model;

/**
 * One college's minimum score for a set, sub-section (grade) and year, as the raw files hold it.
 */
public class Record {
    String name;
    private double score;
    private String grade;
    private String set;
    private String year;

    public Record(String name, double score) {
        this.name = name;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    public String getGrade() {
        return grade;
    }

    public String getSet() {
        return set;
    }

    public String getYear() {
        return year;
    }
}
