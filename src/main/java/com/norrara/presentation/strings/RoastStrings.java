/*
 * Keeps display text as public static String fields in nested classes, one class per screen or
 * dialog, read directly by field name with no lookup or localisation step. The fields are not
 * final, so any code can reassign one and every later read sees the new text. Several texts repeat
 * across classes, and two templates carry placeholder tokens whose case differs, [NUMBER] and
 * [number].
 */
package com.norrara.presentation.strings;

/*
 * Holds the user-facing strings of the app, grouped by screen.
 * */
public class RoastStrings {

    /*
     * TERMS
     * */
    public static final class TermsStrings {
        /**
         * Static but not final: an assignment from anywhere replaces this text for all later
         * readers in the process.
         */
        public static String termsAndConditions = "Terms and conditions";
    }

    /*
     * SIGN UP
     * */
    public static final class SignUpStrings {
        public static String invalidUsername = "Invalid Username";
        /**
         * Spelled "e-mail" here, while EditProfileStrings and LoginStrings use "email"; each class
         * keeps its own copy.
         */
        public static String invalidEmail = "Invalid e-mail";
        public static String passwordMismatch = "Password and confirmation don't match";
        public static String invalidPassword = "Invalid password";
        public static String createAccount = "Create account";
    }

    /*
     * ROUND
     * */
    public static final class RoundStrings {
        /**
         * Template with an upper-case token: replacing "[NUMBER]" with "3" gives "Round 3"; a
         * replacement that looks for the lower-case "[number]" finds nothing here.
         */
        public static String roundNumber = "Round [NUMBER]";
    }

    /*
     * ROAST WARNING
     * */
    public static final class RoastWarningStrings {
        public static String beware = "Beware! Roaster!";
        public static String readBeforeRoast = "Read this before you roast!";
        public static String roastEndingSoon = "Roast is about to end, your vote is about to be locked in!";
        public static String makeSureToVote = "Make sure to vote, the roast is about to end!";
        public static String roastEnded = "The roast has ended";
        /**
         * Differs from opponentDisconnectedMatch only in its last word, "session" against "match".
         */
        public static String opponentDisconnectedSession = "Something went wrong and your opponent disconnected, wanna cue up for another roast session?";
        /**
         * "Leave" is also defined in BlockUserStrings and RoastWaitingStrings; changing one copy
         * leaves the others as they are.
         */
        public static String leave = "Leave";
        /**
         * The apostrophe marks the dropped "g"; it is a plain ASCII quote, unlike the U+2019 used
         * in ResultStrings.drawResult.
         */
        public static String keepWatching = "Keep Watchin'";
        public static String opponentDisconnectedMatch = "Something went wrong and your opponent disconnected, wanna cue up for another roast match?";
        public static String keepRoasting = "Keep Roastin'";
        public static String passedMic = "You passed the mic";
    }

    /*
     * REPORT
     * */
    public static final class ReportStrings {
        public static String racismHateSpeech = "Racism / Hate Speech";
        public static String pornography = "Pornography";
        public static String inappropriate = "Inappropriate";
        public static String report = "Report";
        public static String send = "Send";
        public static String reportSent = "Report Sent";
    }

    /*
     * BLOCK USER
     * */
    public static final class  BlockUserStrings {
        public static String block = "Block";
        public static String blockWarning = "Blocking this user will end this roast viewing session for you. You can always contact us by mail if you regret this decision. Are you sure you want to continue?";
        public static String blockThisUser = "Block this user";
        public static String leave = "Leave";
        /**
         * Ends with a space, so text appended after it is already separated by one.
         */
        public static String blockSuccess = "User successfully blocked. ";
        public static String success = "Success";
        public static String blockUserTitle = "Block User";
        /**
         * Same text as blockThisUser, and confirmBlock repeats block; each field of a pair can be
         * edited independently.
         */
        public static String blockThisUserTitle = "Block this user";
        public static String blockConfirmation = "Are you sure you want to block this user?";
        public static String confirmBlock = "Block";
        public static String doNotBlock = "Do not block";
        public static String stay = "Stay";
    }


    /*
     * PROFILE
     * */
    public static final class ProfileStrings {
        public static String profile = "Profile";
        public static String reportUser = "Report User";
        public static String editProfile = "Edit Profile";
        public static String userReported = "User reported";
    }

    /*
     * EDIT PROFILE
     * */
    public static final class EditProfileStrings {
        public static String usernameRequired = "Username required";
        public static String invalidEmail = "Invalid email";
    }

    /*
     * LOG IN
     * */
    public static final class LoginStrings {
        public static String logIn = "Log In";
        /**
         * Same text as EditProfileStrings.invalidEmail; the two fields are separate, so a change
         * to one does not reach the other.
         */
        public static String invalidEmail = "Invalid email";
        public static String blankPassword = "Blank password";
        public static String logOut = "Log Out";
    }

    /*
     * NAVIGATION
     * */
    public static final class NavigationStrings {
        public static String rank = "Rank";
        public static String profile = "Profile";
        public static String roast = "Roast";
        public static String home = "Home";
    }

    /*
     * ERROR
     * */
    public static final class ErrorStrings {
        public static String unknownError = "Unknown error, please try again.";
    }

    /*
     * DIALOG
     * */
    public static final class DialogStrings {
        public static String ok = "Ok";
        public static String cancel = "Cancel";
    }

    /*
     * AUDIENCE
     * */
    public static final class AudienceStrings {
        public static String bewareAudience = "Beware! Audience!";
    }

    /*
     * VOTE
     * */
    public static final class VoteStrings {
        public static String rememberToVote = "Remember to vote!";
    }

    /*
     * RESULT
     * */
    public static final class ResultStrings {
        public static String congratulationsWinner = "Congratulations to the winner!";
        public static String drawResult = "The people have spoken! It\u2019s a draw!";
        public static String roaster1 = "Roaster #1";
        public static String roaster2 = "Roaster #2";
        public static String watchAnotherRoast = "Watch another Roast";
        /**
         * Carries its own parentheses, unlike RoastWaitingStrings.you, which is the bare word.
         */
        public static String you = "(You)";
        public static String yourOpponent = "Your opponent";
        public static String roastAgain = "Roast again!";
    }

    /*
     * ROAST WAITING
     * */
    public static final class RoastWaitingStrings {
        public static String you = "You";
        public static String loadingGame = "Loading the game...";
        /**
         * Lower-case token: replacing "[number]" with "4" gives "Waiting for 4 more viewers"; for
         * a count of 1 the singular waitingForOneViewer text exists instead.
         */
        public static String waitingForViewers = "Waiting for [number] more viewers";
        public static String waitingForOneViewer = "Waiting for 1 more viewer";
        public static String sureLeave = "Sure you wanna leave?";
        public static String bestPartNotStarted = "The best part hasn\u2019t even started?!";
        public static String leave = "Leave";
        public static String stay = "I'll stay";
        /**
         * Same text as ResultStrings.roaster1 and roaster2, kept as separate fields.
         */
        public static String roaster1 = "Roaster #1";
        public static String roaster2 = "Roaster #2";
        public static String waitingForOpponent = "Waiting for your opponent";
        /**
         * Uses "viewer(s)" so one template fits any count: "[number]" set to "2" gives "...at
         * least 2 viewer(s) in order to start the roast".
         */
        public static String needViewersToStart = "There needs to be at least [number] viewer(s) in order to start the roast";
    }

}
