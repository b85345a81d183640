/*
 * Runs a multiple-choice quiz over a built-in sample set and shows one question at a time. The
 * position field is the single cursor that the option tap handler and the previous and next
 * buttons share, and each move calls showQuestion, which rebuilds the options adapter for that
 * question. Tapping an option records the answer and moves on, and neither direction goes past the
 * ends of the list.
 */
package com.velravan.hr.ui.fragments.lms;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import adapters.OptionsAdapter;

import app.model.Question;

import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;

import java.util.ArrayList;

public class CourseExamFragment extends Fragment implements View.OnClickListener {


  public ArrayList<Question> questions = new ArrayList<>();
  public RecyclerView optionsList;
  public TextView questionText, statusText;
  public ImageButton previousButton, nextButton;
  public OptionsAdapter optionsAdapter;
  public int position = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_course_exam, container, false);
    // The order matters: the views must exist and the questions must be loaded before showQuestion
    // reads them, and showQuestion needs at least one question.
    initViews(view);
    loadQuestions();
    showQuestion(position);

    optionsList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
        optionsList, new ItemClickCallback() {
      @Override
      public void onItemClick(View v, int optionPosition) {

        // position is the field holding the current question; optionPosition is the index of the tapped
        // option. The answer is stored both as a value and as an index.
        questions.get(position).setAns(questions.get(position).getCustomValues().get(optionPosition));
        questions.get(position).setAnsPos(optionPosition);
        // On the last question the answer is still recorded, but showNextQuestion leaves the
        // screen where it is.
        showNextQuestion();

      }

      @Override
      public void onItemLongClick(View v, int position) {

      }
    }));

    return view;
  }

  public final void loadQuestions() {

    questions = new Question().getSampleQuestions();
    Log.d("Q::", "" + questions);

  }

  public final void initViews(View view) {

    questionText = view.findViewById(R.id.tvExamQuestion);
    previousButton = view.findViewById(R.id.btnPrevious);
    previousButton.setOnClickListener(this);

    nextButton = view.findViewById(R.id.btnNext);
    nextButton.setOnClickListener(this);

    statusText = view.findViewById(R.id.tvQStatus);

    optionsList = view.findViewById(R.id.rvOptions);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    optionsList.setLayoutManager(linearLayoutManager);
  }


  public final void showNextQuestion() {
    Log.d("pos:", "" + position);
    // Stops at the last index: with 5 questions, position goes up to 4 and then stays there.
    if (position < questions.size() - 1) {
      position++;
      showQuestion(position);
    }
  }

  public final void showQuestion(int pos) {

    Log.d("pos:", pos + "--" + questions.get(pos).getCustomValues() + questions.get(pos).getAns());
    questionText.setText(questions.get(pos).getQuestionLabel());
    // A new adapter is built for each question, so the option rows show the values of the current
    // question.
    optionsAdapter = new OptionsAdapter(getActivity(), questions.get(pos).getCustomValues());
    optionsList.setAdapter(optionsAdapter);
    // Shows a count that starts at one: position 0 of 5 questions reads Question 1 of 5.
    statusText.setText("Question " + (pos + 1) + " of " + questions.size());
  }

  public final void showPreviousQuestion() {
    Log.d("pos:", "" + position);
    // Stops at the first question, so pressing previous at position 0 does nothing.
    if (position > 0) {
      position--;
      showQuestion(position);
    }
  }

  @Override
  public void onClick(View view) {
    // Both buttons share this listener and are told apart by view id.
    switch (view.getId()) {
      case R.id.btnNext:
        showNextQuestion();
        break;
      case R.id.btnPrevious:
        showPreviousQuestion();
        break;
    }
  }
}
