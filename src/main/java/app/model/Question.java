/*
 * Holds one multiple-choice question and the user's pick. The constructor fixes the label and
 * options, while setAns and setAnsPos record the choice separately, so the two are not kept in
 * step.
 */
package app.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An exam question with its options and the answer chosen (value and option index). */
public class Question {
    private String questionLabel;
    private List<String> customValues;
    private String ans;
    /**
     * -1 marks that no option is chosen; setAnsPos accepts any int unchecked.
     */
    private int ansPos = -1;

    /**
     * Leaves label and options null; only the varargs constructor sets them, since no setters
     * exist.
     */
    public Question() {
    }

    public Question(String questionLabel, String... customValues) {
        this.questionLabel = questionLabel;
        // Arrays.asList returns a fixed-size list backed by the varargs array, so add or remove on
        // getCustomValues throws UnsupportedOperationException.
        this.customValues = Arrays.asList(customValues);
    }

    /** The exam's questions: the app has no exam endpoint, so they are these samples. */
    public ArrayList<Question> getSampleQuestions() {
        // Built anew on each call, so answers set on one call's Question objects never show in the
        // next call's list; each question has either 3 or 4 options.
        ArrayList<Question> questions = new ArrayList<>();
        questions.add(new Question("What is paracetamol mainly used for?",
                "Fever and mild pain", "Bacterial infection", "High blood pressure", "Allergy"));
        questions.add(new Question("What is the usual adult dose of paracetamol?",
                "500 mg to 1 g every 4 to 6 hours", "5 g once a day", "50 mg once a week"));
        questions.add(new Question("Which organ can an overdose of paracetamol harm?",
                "Liver", "Lungs", "Eyes", "Skin"));
        questions.add(new Question("How should a call with a doctor open?",
                "A greeting and the purpose of the visit", "The price list", "A sample handed over without a word"));
        questions.add(new Question("What does probing in a call mean?",
                "Asking questions to learn the doctor's needs", "Repeating the product name",
                "Leaving the leaflet behind"));
        return questions;
    }

    public String getQuestionLabel() {
        return questionLabel;
    }

    public List<String> getCustomValues() {
        return customValues;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public void setAnsPos(int ansPos) {
        this.ansPos = ansPos;
    }
}
