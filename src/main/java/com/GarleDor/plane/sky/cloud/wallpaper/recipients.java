package com.GarleDor.plane.sky.cloud.wallpaper;

public class recipients {
    // Every recipient member value will be stored in a member variables which are tightly connected to that recipient
    long firstNumber;
    long secondNumber;
    long thirdNumber;
    long fourthNumber;
    long fifthNumber;
    long sixthNumber;
    String name;
    String lowercaseLabel;

    // Parses a comma-separated line; if it is too short or its leading values are invalid, every field is reset
    public recipients(String keyValue){
        // split drops trailing empty fields, so a line that ends in commas can come out shorter
        // than its comma count suggests and go to the reset branch.
        String[] values = keyValue.split(",");

        // At least eight fields are needed because indices 0 to 7 are read; any field past index 7
        // is ignored.
        if(values.length > 7) {
            // Fields 0 to 5 are all checked as numbers, so none of the parses below can throw.
            // replace strips every space, not just the outer ones, so " 1 2" reads as 12.
            if(isNumeric(values[0].replace(" ", "")) && isNumeric(values[1].replace(" ", "")) && isNumeric(values[2].replace(" ", "")) && isNumeric(values[3].replace(" ", "")) && isNumeric(values[4].replace(" ", "")) && isNumeric(values[5].replace(" ", ""))) {
                this.firstNumber = Long.parseLong(values[0].replace(" ", ""));
                this.secondNumber = Long.parseLong(values[1].replace(" ", ""));
                this.thirdNumber = Long.parseLong(values[2].replace(" ", ""));
                this.fourthNumber = Long.parseLong(values[3].replace(" ", ""));
                this.fifthNumber = Long.parseLong(values[4].replace(" ", ""));
                // Clamped to at least 1 on a parsed line; the reset branches still leave it at 0.
                if(fifthNumber < 1){
                    fifthNumber = 1;
                }
                this.sixthNumber = Long.parseLong(values[5].replace(" ", ""));
                // Only the label is lowercased; name keeps its case after its spaces are removed.
                this.lowercaseLabel = values[6].replace(" ", "").toLowerCase();
                this.name = values[7].replace(" ", "");
            }
            else{
                this.firstNumber = 0;
                this.secondNumber = 0;
                this.thirdNumber = 0;
                this.fourthNumber = 0;
                this.fifthNumber = 0;
                this.sixthNumber = 0;
                this.lowercaseLabel = "";
                this.name = "";
            }
        }
        else{
            this.firstNumber = 0;
            this.secondNumber = 0;
            this.thirdNumber = 0;
            this.fourthNumber = 0;
            this.fifthNumber = 0;
            this.sixthNumber = 0;
            this.lowercaseLabel = "";
            this.name = "";
        }
    }

    /**
     * True only for text Long.parseLong accepts: an optional sign and decimal digits within the
     * long range. Empty, decimal or overflowing text gives false.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch(NumberFormatException e) {
            return false;
        }
        return true;
    }
}
