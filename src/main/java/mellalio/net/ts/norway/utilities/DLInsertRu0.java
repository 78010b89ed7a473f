/*
 * Fills the theory tables with three themes, each with three questions, and three answers per
 * question, using raw INSERT statements with literal values. Rows are written parent first: a
 * theme, then each of its questions, each followed at once by its answers. That way every question
 * or answer refers to an id inserted above it. BLHelper.GetThemesList and GetQuestionsList read
 * these rows back ordered by their sorting column, not by id.
 */
package mellalio.net.ts.norway.utilities;

import android.database.sqlite.SQLiteDatabase;

/**
 * Seeds the theory questions: themes, their questions and each question's answers. DLHelper calls
 * it after the four pdd tables exist, in onCreate and in both pdd upgrade steps, so it only inserts.
 */
public class DLInsertRu0 {

    /**
     * The inserts bind by position. themes: id, name, sorting. questions: theme_id, id, name,
     * picture ('' for none, else a file under the assets folder pdd/), sorting. answers:
     * question_id, id, answer, correct_answer (the explanation shown for this answer), correct
     * ('1' for the one right answer of a question, '0' for the others), sorting. Answer ids are
     * unique across all questions.
     */
    public void AddInsert(SQLiteDatabase myDB) {

        // Question ids run from 1 to 9 across all themes, and answer ids from 1 to 27, three
        // consecutive ids per question. An answer's last value is its position within its
        // question, so the right answer's position varies from question to question.
        myDB.execSQL("INSERT INTO themes VALUES(1,'Vikeplikt og forkjørsrett',1);");
        myDB.execSQL("INSERT INTO questions VALUES(1,1,'Du kommer til et veikryss uten skilt, signal eller oppmerking. Hvem har du vikeplikt for?','',1);");
        // correct is stored as the string '1' or '0'; GetQuestionsList compares it to "1", and
        // each question here has exactly one '1' answer.
        myDB.execSQL("INSERT INTO answers VALUES(1,1,'Trafikk som kommer fra høyre','Riktig. Uten skilt eller signal gjelder høyreregelen: du har vikeplikt for kjørende fra høyre.','1',1);");
        myDB.execSQL("INSERT INTO answers VALUES(1,2,'Trafikk som kommer fra venstre','Feil. Høyreregelen gir vikeplikt for trafikk fra høyre, ikke fra venstre.','0',2);");
        myDB.execSQL("INSERT INTO answers VALUES(1,3,'Ingen, den som kommer først til krysset kjører først','Feil. Det er ikke den som kommer først som kjører først; høyreregelen gjelder.','0',3);");

        // Each answers VALUES list puts question_id first and the answer's own id second; here
        // question 2 owns answers 4 to 6 with sorting 1 to 3.
        myDB.execSQL("INSERT INTO questions VALUES(1,2,'Du skal kjøre ut fra en parkeringsplass og inn på veien. Hvem har du vikeplikt for?','',2);");
        myDB.execSQL("INSERT INTO answers VALUES(2,4,'Bare for trafikk fra høyre','Feil. Den som kjører ut fra parkeringsplass, gårdsplass eller lignende har vikeplikt for all trafikk.','0',1);");
        myDB.execSQL("INSERT INTO answers VALUES(2,5,'For all trafikk på veien','Riktig. Den som kjører ut fra parkeringsplass eller gårdsplass har vikeplikt for alle kjørende på veien.','1',2);");
        myDB.execSQL("INSERT INTO answers VALUES(2,6,'For ingen, når du har blinklyset på','Feil. Blinklys gir ingen rettigheter, det viser bare hva du har tenkt å gjøre.','0',3);");

        // The only question here with a picture: 'vikeplikt' names a file under the assets folder
        // pdd/, while every other question passes '' for none.
        myDB.execSQL("INSERT INTO questions VALUES(1,3,'Hva betyr skiltet på bildet?','vikeplikt',3);");
        myDB.execSQL("INSERT INTO answers VALUES(3,7,'Forkjørsvei','Feil. Forkjørsvei vises med et gult kvadrat med hvit kant.','0',1);");
        myDB.execSQL("INSERT INTO answers VALUES(3,8,'Stopp','Feil. Stoppskiltet er åttekantet og rødt.','0',2);");
        myDB.execSQL("INSERT INTO answers VALUES(3,9,'Vikeplikt','Riktig. En trekant med spissen ned betyr vikeplikt for trafikken på veien du kommer inn på.','1',3);");


        // Theme 2, sorting 2, continues the id counters with questions 4 to 6 and answers 10 to
        // 18. Question sorting restarts at 1 because GetQuestionsList filters by theme_id before
        // ordering.
        myDB.execSQL("INSERT INTO themes VALUES(2,'Fart og avstand',2);");
        myDB.execSQL("INSERT INTO questions VALUES(2,4,'Hva er den generelle fartsgrensen i tettbygd strøk?','',1);");
        myDB.execSQL("INSERT INTO answers VALUES(4,10,'50 km/t','Riktig. I tettbygd strøk er den generelle fartsgrensen 50 km/t.','1',1);");
        myDB.execSQL("INSERT INTO answers VALUES(4,11,'60 km/t','Feil. 60 km/t er ingen generell fartsgrense; i tettbygd strøk er den 50 km/t.','0',2);");
        myDB.execSQL("INSERT INTO answers VALUES(4,12,'80 km/t','Feil. 80 km/t er den generelle fartsgrensen utenfor tettbygd strøk.','0',3);");

        myDB.execSQL("INSERT INTO questions VALUES(2,5,'Hva er den generelle fartsgrensen utenfor tettbygd strøk?','',2);");
        myDB.execSQL("INSERT INTO answers VALUES(5,13,'70 km/t','Feil. 70 km/t gjelder bare der det er skiltet.','0',1);");
        myDB.execSQL("INSERT INTO answers VALUES(5,14,'80 km/t','Riktig. Utenfor tettbygd strøk er den generelle fartsgrensen 80 km/t.','1',2);");
        myDB.execSQL("INSERT INTO answers VALUES(5,15,'90 km/t','Feil. 90 km/t og høyere gjelder bare der det er skiltet.','0',3);");

        myDB.execSQL("INSERT INTO questions VALUES(2,6,'Hvor stor bør avstanden til kjøretøyet foran minst være på tørr vei?','',3);");
        myDB.execSQL("INSERT INTO answers VALUES(6,16,'Ett sekund','Feil. Ett sekund er for kort tid til å oppdage faren, reagere og bremse.','0',1);");
        myDB.execSQL("INSERT INTO answers VALUES(6,17,'Tre sekunder','Riktig. Tresekundersregelen gir tid til å reagere og bremse på tørr vei; på glatt vei trengs mer.','1',2);");
        myDB.execSQL("INSERT INTO answers VALUES(6,18,'Så nær at du ser bilens bakhjul','Feil. Så kort avstand gir ingen tid til å stanse om bilen foran bremser.','0',3);");


        // Theme 3 holds questions 7 to 9 and answers 19 to 27; its right answers sit first for
        // questions 7 and 8 but third for question 9.
        myDB.execSQL("INSERT INTO themes VALUES(3,'Rus og førerens ansvar',3);");
        myDB.execSQL("INSERT INTO questions VALUES(3,7,'Hva er promillegrensen for å kjøre bil i Norge?','',1);");
        myDB.execSQL("INSERT INTO answers VALUES(7,19,'0,2 promille','Riktig. Med mer enn 0,2 promille alkohol i blodet regnes føreren som påvirket.','1',1);");
        myDB.execSQL("INSERT INTO answers VALUES(7,20,'0,5 promille','Feil. 0,5 promille er grensen i mange andre land; i Norge er den 0,2.','0',2);");
        myDB.execSQL("INSERT INTO answers VALUES(7,21,'0,8 promille','Feil. Grensen i Norge er 0,2 promille.','0',3);");

        myDB.execSQL("INSERT INTO questions VALUES(3,8,'Hvem har ansvaret for at passasjerer under 15 år bruker bilbelte eller annen sikring?','',2);");
        myDB.execSQL("INSERT INTO answers VALUES(8,22,'Føreren','Riktig. Føreren skal sørge for at passasjerer under 15 år er sikret.','1',1);");
        myDB.execSQL("INSERT INTO answers VALUES(8,23,'Foreldrene, selv om de ikke kjører','Feil. Ansvaret ligger hos den som fører bilen.','0',2);");
        myDB.execSQL("INSERT INTO answers VALUES(8,24,'Passasjeren selv','Feil. For passasjerer under 15 år har føreren ansvaret.','0',3);");

        myDB.execSQL("INSERT INTO questions VALUES(3,9,'Hvem skal forvisse seg om at bilen er i forsvarlig stand før kjøringen begynner?','',3);");
        myDB.execSQL("INSERT INTO answers VALUES(9,25,'Verkstedet som utførte siste EU-kontroll','Feil. EU-kontrollen fritar ikke føreren for ansvaret ved hver tur.','0',1);");
        myDB.execSQL("INSERT INTO answers VALUES(9,26,'Eieren alene','Feil. Loven legger plikten på føreren, også når han ikke eier bilen.','0',2);");
        myDB.execSQL("INSERT INTO answers VALUES(9,27,'Føreren','Riktig. Før kjøringen begynner, skal føreren forvisse seg om at kjøretøyet er i forsvarlig stand.','1',3);");
    }
}
